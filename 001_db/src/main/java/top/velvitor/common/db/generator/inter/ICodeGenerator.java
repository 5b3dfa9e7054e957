/*
 * Strategy that writes a generated value into the given field of owner.
 */
package top.velvitor.common.db.generator.inter;

import java.lang.reflect.Field;

public interface ICodeGenerator {

	void gen(Object owner, Field field) throws IllegalAccessException;

}
