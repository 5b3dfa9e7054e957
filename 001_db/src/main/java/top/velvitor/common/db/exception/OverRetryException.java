/*
 * Unchecked exception thrown once optimistic-lock retries run out.
 */
package top.velvitor.common.db.exception;

public class OverRetryException extends RuntimeException {


	private static final long serialVersionUID = 811143417392044604L;

	public OverRetryException(Throwable cause)
	{
		super(cause);
	}

	/**
	 * The retry advice uses this constructor and keeps the last failure as the cause.
	 */
	public OverRetryException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
