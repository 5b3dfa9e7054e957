/*
 * Around advice that calls a method annotated with @OptFailureRetry again whenever it throws
 * OptimisticLockingFailureException. It retries up to the annotation's retries count beyond the
 * first call, then wraps the last failure in OverRetryException. Other exceptions pass straight
 * through.
 */
package top.velvitor.common.db.aop;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.core.Ordered;
import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.annotation.OptFailureRetry;
import top.velvitor.common.db.exception.OverRetryException;

/**
 * 基于aop的形式，实现的数据库乐观锁异常重试
 * 
 */
@Component
@Aspect
@ConditionalOnClass({ProceedingJoinPoint.class, OptimisticLockingFailureException.class})
public class OptimisticLockingFailureRetryAop implements Ordered {

	private static final Logger log = LoggerFactory.getLogger(OptimisticLockingFailureRetryAop.class);

	// Matches every method carrying @OptFailureRetry; the empty body only names the pointcut.
	@Pointcut("@annotation(top.velvitor.common.db.annotation.OptFailureRetry)")
	public void retryOnOptFailure() {}

	@Around("retryOnOptFailure()")
	public Object doConcurrentOperation(ProceedingJoinPoint pjp) throws Throwable {
		Signature signature = pjp.getSignature();
		// The cast holds because this pointcut only matches methods.
		MethodSignature methodSignature = (MethodSignature) signature;
		// The annotation is read from the target class's method, so one placed only on an
		// implementing class method is found when the bean is proxied through its interface.
		Method targetMethod = AopUtils.getMostSpecificMethod(methodSignature.getMethod(), pjp.getTarget().getClass());
		OptFailureRetry annot = targetMethod.getAnnotation(OptFailureRetry.class);
		// Counts retries after the first call, so with the default 3, proceed runs at most four
		// times.
		int retries = annot.retries();
		while (true) {
			try {
				// A normal return, or any other exception, leaves the loop at once.
				return pjp.proceed();
			} catch (OptimisticLockingFailureException e) {
				if (retries > 0) {
					// Trace with retries 1: the first failure drops it to 0 and loops again, and
					// the second failure throws.
					retries--;
					log.info(Thread.currentThread().getName() + ": optimistic locking failure, remaining retry times:" + retries);
				} else {
					// Reports the configured count, not the counter, which is zero by now.
					throw new OverRetryException("retry " + annot.retries() + " times", e);
				}
			}
		}
	}

	@Override
	public int getOrder() {
		// Highest precedence makes this the outermost advice, so each retry passes again through
		// every lower-precedence advice on the method.
		return Ordered.HIGHEST_PRECEDENCE;
	}

}
