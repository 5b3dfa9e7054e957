/*
 * Issues and reads HS512-signed JWTs whose subject is a user ID and whose expiry lies
 * jwt.live.days days ahead; the bean exists only when jwt.secretkey is set. renewKey turns the hex
 * secret into a SecretKeySpec, stores it in the key field and exposes it as a Key bean. genToken
 * signs with that key and verify checks with it.
 */
package top.velvitor.common.rest.bean;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtHandlerAdapter;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.Serializable;
import java.security.Key;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

import top.velvitor.common.core.utils.StringConvertUtils;

/**
签署Token用密钥由配置jwt.secretkey手工指定（Hex字符串），然后转为SecretKey用来签署。

JwtParser用来解码并校验签名，成功解码则说明签名有效。TokenManager则用来生成与解码
 */
@Component
@ConditionalOnProperty(name="jwt.secretkey",matchIfMissing = false)
public class TokenManager implements Serializable {
	private static final Logger log=LoggerFactory.getLogger(TokenManager.class); 
	private static final long serialVersionUID = -3561096061271034L;
	
    @Value("${jwt.secretkey}")
	private String secretKey; 

	@Value("${jwt.live.days}")
	private int liveDays;

	//使用SignatureAlgorithm.HS512签署
	@Autowired
	private transient  Key key;

	@Bean//校验解码用，和密钥一致
	public Key renewKey() {//Hex字符串-》byte[];
		key=new SecretKeySpec(StringConvertUtils.HexToByte(secretKey), SignatureAlgorithm.HS512.getJcaName());
    	return key;
    }
    
    /**
     * Any id is stored via String.valueOf, so null becomes the string "null".
     */
    public String genToken(Object id) {
    	Date expireDay=new Date(); //获取当前时间并+n天
		Calendar c=Calendar.getInstance();
		c.setTime(expireDay);
		// Example: with liveDays 7, a token made now expires seven calendar days from now.
		c.add(Calendar.DATE, liveDays);
		expireDay=c.getTime();
        return Jwts.builder()
                .setSubject(String.valueOf(id))
                .signWith(SignatureAlgorithm.HS512, key)
                .setExpiration(expireDay)
                .compact();
    }
    
    public String verify(String token) {        
    	try {
	    	// Only signed claims tokens reach onClaimsJws; other token kinds, bad signatures and
	    	// expired tokens throw, which is logged and yields null.
	    	return Jwts.parser().setSigningKey(key).parse(token, new JwtHandlerAdapter<String>(){
				@Override
				public String onClaimsJws(Jws<Claims> jws) {
					return jws.getBody().getSubject();
				}});    		
    	}catch(Exception e) {
    		log.error(e.getMessage(), e);
    		return  null;
    	}
    }
}
