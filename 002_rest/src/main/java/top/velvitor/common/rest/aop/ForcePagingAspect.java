/*
 * Around advice for methods carrying ForcePaging: before the call it finds the first PageReq among
 * the arguments. If that object's page size is zero, it overwrites the page number, page size and
 * count flag with the annotation's values. The call then proceeds with the same, now modified,
 * argument array.
 */
package top.velvitor.common.rest.aop;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.pojo.PageReq;
import top.velvitor.common.rest.annotation.ForcePaging;

@Aspect
@Component
@Order(1)
public class ForcePagingAspect{	
	
	@Pointcut("@annotation(top.velvitor.common.rest.annotation.ForcePaging)")
	public void ptForcePaging() {	
	}
	
    @Around(value ="ptForcePaging()" ) 
    public Object process(ProceedingJoinPoint point ) throws Throwable {
    	Object args[]=point.getArgs();
    	Signature signature =point.getSignature();
    	MethodSignature methodSignature=(MethodSignature)signature;
    	if(args==null||args.length<=0) {
    		return point.proceed(args);
    	}
    	Method  method = methodSignature.getMethod();
    	// AnnotationUtils also finds the annotation on overridden interface or superclass methods
    	// and through meta-annotations.
    	ForcePaging fp = AnnotationUtils.findAnnotation(method, ForcePaging.class);
    	for(int i=0;i<args.length;i++) {
        	Object val=args[i];
        	if(fp!=null&& val instanceof PageReq) {
                PageReq p=(PageReq)val;
                //自动分页，并参数若未赋值
                if(p.getPageSize()==0) {
                	p.setPageNo(fp.pageNo());
                	p.setPageSize(fp.pageSize());
                	p.setCount(fp.count());
                }
                // Only the first PageReq argument is handled; later ones stay as they are.
                break;
    		}
    	}
    	return point.proceed(args);    	
    } 
}
