/*
 * Fills a field marked @AutoGenCode with the prefix, the current time in the given pattern, and a
 * converted slice of a short UUID.
 */
package top.velvitor.common.db.generator.inter;

import com.quancai.utils.common.UuidUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

import top.velvitor.common.core.utils.StringConvertUtils;
import top.velvitor.common.db.annotation.AutoGenCode;

@Component
public class DefaultCodeGenerator implements ICodeGenerator {

	@Override
	public void gen(Object owner, Field field) throws IllegalAccessException {
		ReflectionUtils.makeAccessible(field);
		// The field must carry @AutoGenCode; otherwise annotation is null and the next line
		// throws.
		AutoGenCode annotation = field.getAnnotation(AutoGenCode.class);
		field.set(owner, genUniqueCode(annotation.prefix(), annotation.dateFormat(), annotation.length()));
	}

	public static String genUniqueCode(String prefix, String dateFormat, int length) {
		Date now = new Date();
		// A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		// length must not exceed the short UUID's length, or substring throws; with the defaults,
		// an empty prefix and eight date characters come before the slice.
		return String.format("%s%s%s", prefix, sdf.format(now),
				StringConvertUtils.AlphanumericToNumString(UuidUtils.generateShortUuid().substring(0, length)));
	}

}
