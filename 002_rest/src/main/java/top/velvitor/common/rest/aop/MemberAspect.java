/*
 * Around advice for methods carrying LoginUser, active only when aop.field.member_id is set. It
 * picks the first argument that is null, or whose class equals type() or parent(), and that
 * matches either by parameter name or by a declared field named name(). It writes the login user
 * ID into that argument before the call proceeds. The ID comes from the request parameter named by
 * the property, built through type()'s String constructor, or from the optional
 * IUserLoginInfoService.
 */
package top.velvitor.common.rest.aop;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

import top.velvitor.common.rest.annotation.LoginUser;
import top.velvitor.common.rest.service.IUserLoginInfoService;

@Aspect
@Component
@ConditionalOnProperty(name="aop.field.member_id",matchIfMissing = false)
public class MemberAspect {
    private static final Logger log=LoggerFactory.getLogger(MemberAspect.class);
	 
    @Value("${aop.field.member_id}")
	private String fMemberId;
	
	@Autowired
	private HttpServletRequest httpRequest;
	
	@Autowired(required = false)
	private IUserLoginInfoService memberService;
	
    @Pointcut("@annotation(top.velvitor.common.rest.annotation.LoginUser)")
	public void ptLoginUser() {	
    }
    //环绕通知：将登录用户ID写入第一个匹配的参数，或匹配参数对象中名为name()的字段
    @Around(value ="ptLoginUser()" ) 
    public Object process(ProceedingJoinPoint point ) throws Throwable {
    	Object args[]=point.getArgs();
    	Signature signature =point.getSignature();
    	MethodSignature methodSignature=(MethodSignature)signature;
    	String[] parNames=methodSignature.getParameterNames();
    	if(args==null||args.length<=0) {
    		return point.proceed(args);
    	}
    	Method  method = methodSignature.getMethod();
    	LoginUser lu = AnnotationUtils.findAnnotation(method, LoginUser.class);
    	for(int i=0;i<args.length;i++) {
        	Object arg=args[i];
        	if(lu!=null
        	   &&(arg==null||arg.getClass()==lu.type()||arg.getClass()==lu.parent())
        	   &&paramMatchAnnotation(parNames[i],lu,arg)) {
               setArgVal(args,i,lu);
               break;
    		}
    	}
    	return point.proceed(args);    	
    } 
    private boolean paramMatchAnnotation(String parameterName, LoginUser lu, Object arg) {
		// A parameter named exactly name() matches whatever its value, including null.
		if(parameterName.equals(lu.name())) return true;
		if(arg==null) return false;
		Class<?> clz=arg.getClass();
		try {   //不符合类型则外面会抛错误，这里仅判断是否有
			// getDeclaredField sees only fields declared on the argument's own class, not
			// inherited ones; a missing field is logged and means no match.
			Field field=clz.getDeclaredField(lu.name());
			return field!=null;
		} catch (NoSuchFieldException | SecurityException e) {
			log.error(e.getMessage(), e);
			return false;			
		} 
	}

	private void setArgVal(Object[] args,int n,LoginUser lu) throws Throwable {
    	//多租户登录用户ID，一般存在httpRequest中(通常为HttpServletRequest+Parameter)，处理防止HTTP被ID篡改
    	Object val=null;
    	if(!lu.force()) {
    		val=memberService!=null?memberService.parse(httpRequest, lu.type()):null;
    	}else {
    		// Example: type Long and request parameter "42" give a Long built from "42".
    		val=lu.type().getDeclaredConstructor(String.class).newInstance(httpRequest.getParameter(fMemberId));
    	}
    	Field field=null;
    	try {   //不符合类型则外面会抛错误，这里仅判断是否有
    		// The lookup uses parent(), not the argument's class; if parent() declares no field
    		// name(), as with the Long default, the whole argument is replaced, otherwise that
    		// field is set on the argument object.
    		field=lu.parent().getDeclaredField(lu.name());
		} catch (NoSuchFieldException | SecurityException e) {
		}
    	if(field==null) {
    		args[n]=val;
    	}else {
    		field.setAccessible(true); 
    		field.set(args[n], val);
    	}
    }
}
