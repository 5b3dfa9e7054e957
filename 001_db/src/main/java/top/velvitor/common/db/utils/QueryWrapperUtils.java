/*
 * Builds a MyBatis-Plus QueryWrapper from an annotated query object. from(param) reads the
 * camel-case mapping flag from the Spring SqlSessionFactory and takes a column prefix and sort
 * columns from CommonQueryParam. It then collects SqlQueryFilter fields and methods, the methods
 * invoked with no arguments, first from any ExtraSqlFilter bean and then from the parameter,
 * walking up each superclass chain. Each filter uses an IPredicate bean to decide whether it
 * applies and an IMatch bean to write the column condition. The limit overloads append a trailing
 * limit clause.
 */
package top.velvitor.common.db.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.util.ReflectionUtils;

import top.velvitor.common.db.annotation.CommonQueryParam;
import top.velvitor.common.db.annotation.ExtraSqlFilter;
import top.velvitor.common.db.annotation.SqlQueryFilter;
import top.velvitor.common.db.match.inter.IMatch;
import top.velvitor.common.db.predicate.inter.IPredicate;
import top.velvitor.common.spring.utils.ApplicationContextRegister;

@SuppressWarnings("unchecked")
public class QueryWrapperUtils {
    private static final Logger log = LoggerFactory.getLogger(QueryWrapperUtils.class);

    private QueryWrapperUtils() {
    }

    /**
     * add limit
     * 
     * @param <T>
     *            Entity
     * @param param
     *            QueryParam
     * @param n
     *            limit
     * @return QueryWrapper
     */
    public static <T> QueryWrapper<T> from(final T param, final Long n) {
        // Start is null here, so only a row count applies: n=5 appends limit 5.
        return from(param, null, n);
    }

    public static <T> QueryWrapper<T> from(final T param, final Long start, final Long n) {
        QueryWrapper<T> wrapper = from(param);
        // With both bounds set, start 20 and n 10 append limit 20,10 to the end of the SQL; a
        // start without n adds nothing.
        if (Objects.nonNull(start) && Objects.nonNull(n)) {
            wrapper.last("limit " + start + "," + n);
        } else if (Objects.nonNull(n)) {
            wrapper.last("limit " + n);
        }
        return wrapper;
    }

    /**
     * 使用新式mybatis-plus QueryParam对象构造QueryWrapper对象
     * 
     * @param <T>
     *            对应Dao泛型
     * @param param
     *            新式查询对象QueryParam
     * @return QueryWrapper对象，作为dao.selectXxxList()参数
     */
    public static <T> QueryWrapper<T> from(final T param) {
        QueryWrapper<T> query = Wrappers.query();
        Class<?> clz = param.getClass();
        ApplicationContext ac = ApplicationContextRegister.getApplicationContext();
        SqlSessionFactory ssf = ac.getBean(SqlSessionFactory.class);
        // When MyBatis maps underscores to camel case, every column name taken from a field,
        // method or sort entry is turned into snake case.
        boolean bCamel = ssf.getConfiguration().isMapUnderscoreToCamelCase();
        String prefix = "";
        String[] asc = null, desc = null;
        if (clz.isAnnotationPresent(CommonQueryParam.class)) {
            CommonQueryParam common = clz.getAnnotation(CommonQueryParam.class);
            prefix = common.prefix();
            asc = common.asc();
            desc = common.desc();
        }
        // The ExtraSqlFilter class is both the bean type looked up and the class scanned, so its
        // filters are read from that Spring bean and added before the parameter's own.
        if (clz.isAnnotationPresent(ExtraSqlFilter.class)) {
            ExtraSqlFilter extra = clz.getAnnotation(ExtraSqlFilter.class);
            add(prefix, extra.value(), query, ac.getBean(extra.value()), ac, bCamel);
        }
        add(prefix, clz, query, param, ac, bCamel);
        if (Objects.nonNull(asc)) {
            for (String a : asc) {
                if (StringUtils.isNotEmpty(a)) {
                    // The prefix qualifies only names without a dot: prefix t and createTime give
                    // t.create_time with camel mapping, while a.id stays as is.
                    if (StringUtils.isNotEmpty(prefix) && !a.contains(".")) {
                        a = new StringBuilder(prefix).append(".").append(a).toString();
                    }
                    query.orderByAsc(bCamel ? convertToSnakeCase(a) : a);
                }
            }
        }
        // All ascending sort columns go in before the descending ones, each in array order.
        if (Objects.nonNull(desc)) {
            for (String d : desc) {
                if (StringUtils.isNotEmpty(d)) {
                    if (StringUtils.isNotEmpty(prefix) && !d.contains(".")) {
                        d = new StringBuilder(prefix).append(".").append(d).toString();
                    }
                    query.orderByDesc(bCamel ? convertToSnakeCase(d) : d);
                }
            }
        }
        return query;
    }

    private static <T> QueryWrapper<T> add(String prefix, Class<?> clz, QueryWrapper<T> query, Object param,
            ApplicationContext ac, boolean bCamel) {
        // Field filters are added before method filters, so their conditions come first in the
        // SQL.
        addFields(prefix, clz, query, param, ac, bCamel);
        addMethods(prefix, clz, query, param, ac, bCamel);
        return query;
    }

    private static <T> QueryWrapper<T> addMethods(String prefix, Class<?> clz, QueryWrapper<T> query, Object param,
            ApplicationContext ac, boolean bCamel) {
        // Every level from the runtime class up to Object is scanned. A method that needs
        // arguments or throws is logged by message and skipped.
        do {
            Method[] methods = clz.getDeclaredMethods();
            for (final Method m : methods) {
                if (m.isAnnotationPresent(SqlQueryFilter.class)) {
                    ReflectionUtils.makeAccessible(m); // 使private方法可访问
                    SqlQueryFilter filter = m.getAnnotation(SqlQueryFilter.class);
                    try {
                        Object val = m.invoke(param);
                        handleFilter(filter, prefix, ac, query, bCamel, m.getName(), val);
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                        log.error(e.getMessage());
                    }
                }
            }
            clz = clz.getSuperclass();
        } while (clz != null);
        return query;
    }

    private static <T> QueryWrapper<T> addFields(String prefix, Class<?> clz, QueryWrapper<T> query, Object param,
            ApplicationContext ac, boolean bCamel) {
        do {
            // Superclass fields are included; a field that cannot be read is logged by message and
            // its filter skipped.
            Field[] fields = clz.getDeclaredFields();
            for (final Field f : fields) {
                if (f.isAnnotationPresent(SqlQueryFilter.class)) {
                    ReflectionUtils.makeAccessible(f); // 使private字段可访问
                    SqlQueryFilter filter = f.getAnnotation(SqlQueryFilter.class);
                    try {
                        Object val = f.get(param);
                        handleFilter(filter, prefix, ac, query, bCamel, f.getName(), val);
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        log.error(e.getMessage());
                    }
                }
            }
            clz = clz.getSuperclass();
        } while (clz != null);
        return query;
    }

    private static <T> void handleFilter(SqlQueryFilter filter, String prefix, ApplicationContext ac, QueryWrapper<T> query,
            boolean bCamel, String originalName, Object val) {
        // The predicate sees the raw value. Its flag both gates the nested group and is passed to
        // each match call.
        IMatch match = ac.getBean(filter.matchType());
        IPredicate predicate = ac.getBean(filter.condition());
        boolean condition = predicate.predicated(val);
        query.and(condition, qw -> {
            // Several target columns are joined by OR inside one nested group. For example, field
            // entries name and nickName with camel mapping give a group over name OR nick_name,
            // ANDed with the other filters.
            for (int i = 0; i < filter.field().length; i++) {
                StringBuilder sqlField = new StringBuilder(bCamel ? convertToSnakeCase(filter.field()[i])
                        : filter.field()[i]);
                // An empty entry falls back to the member's own name. For a method this is its
                // full name, so with camel mapping getUserName becomes get_user_name.
                if (StringUtils.isEmpty(sqlField.toString())) {
                    sqlField.append(bCamel ? convertToSnakeCase(originalName) : originalName);
                }
                if (StringUtils.isNotEmpty(prefix) && !sqlField.toString().contains(".")) {
                    sqlField = new StringBuilder(prefix).append(".").append(sqlField);
                }
                match.match(qw, condition, sqlField.toString(), val);
                // OR goes only between columns, never after the last one, and only when the
                // condition holds.
                if (condition && i < filter.field().length - 1) {
                    qw.or();
                }
            }
        });
    }

    /**
     * Inserts an underscore between a lowercase letter and a following uppercase letter, then
     * lowercases everything. So createTime gives create_time, but field1Name gives field1name and
     * URLPath gives urlpath.
     */
    private static String convertToSnakeCase(String field) {
        String regex = "([a-z])([A-Z])";
        String replacement = "$1_$2";
        return field.replaceAll(regex, replacement).toLowerCase();
    }
}
