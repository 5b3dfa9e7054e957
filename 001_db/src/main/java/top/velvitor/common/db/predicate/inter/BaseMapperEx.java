/*
 * Extends the MyBatis-Plus BaseMapper; its static getEntityClass always returns null.
 */
package top.velvitor.common.db.predicate.inter;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface BaseMapperEx<T> extends BaseMapper<T> {
    static <T> Class<?> getEntityClass() {
        return null;
    }
}
