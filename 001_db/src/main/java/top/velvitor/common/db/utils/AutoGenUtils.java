/*
 * Fills entity fields through reflection before they are persisted. DoObject passes each field
 * declared on the object's own class (not inherited ones) to DoField as an insert. DoField then
 * either has a Spring code-generator bean fill the field or sets it to the current time.
 */
package top.velvitor.common.db.utils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import org.springframework.context.ApplicationContext;
import org.springframework.util.ReflectionUtils;

import top.velvitor.common.db.annotation.AutoGenCode;
import top.velvitor.common.db.annotation.GetNow;
import top.velvitor.common.db.enumeration.PersistType;
import top.velvitor.common.db.generator.inter.ICodeGenerator;
import top.velvitor.common.spring.utils.ApplicationContextRegister;

public class AutoGenUtils {
	private AutoGenUtils() {

	}

	public static void DoField(Object owner, Field field, PersistType persistType) throws IllegalAccessException {
		// A code-generator field is handled only on INSERT; for other persist types it falls
		// through to the GetNow check. A field carrying both annotations never gets a timestamp on
		// INSERT.
		if (field.isAnnotationPresent(AutoGenCode.class) && persistType.equals(PersistType.INSERT)) {
			AutoGenCode annotation = field.getAnnotation(AutoGenCode.class);
			ApplicationContext ac = ApplicationContextRegister.getApplicationContext();
			ICodeGenerator generator = ac.getBean(annotation.generator());
			generator.gen(owner, field);
		} else if (field.isAnnotationPresent(GetNow.class)) {
			GetNow annotation = field.getAnnotation(GetNow.class);
			if (Arrays.asList(annotation.persistType()).contains(persistType)) {
				ReflectionUtils.makeAccessible(field);
				field.set(owner, new Date());
			}
		}
	}

	public static void DoObject(final Object owner) throws IllegalAccessException {
        final Class<? extends Object> c = owner.getClass();
        final Field[] fields = c.getDeclaredFields();
        for (final Field f : fields) {
            DoField(owner, f, PersistType.INSERT);
        }
    }
}
