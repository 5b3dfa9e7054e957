/*
 * Runs list queries and wraps their rows in a PageRes. Three getPageResult overloads take a
 * callback: a wrapper query, a plain-parameter query, or a dao-plus-parameter query. Each calls
 * beforeQuery to start PageHelper paging, runs the callback, then lets postQuery read the totals.
 * The FunPlus variant first turns the parameter into a QueryWrapper through QueryWrapperUtils. A
 * fourth overload uses Spring Data query-by-example instead, with PageUtils converting the request
 * and the result.
 */
package top.velvitor.common.db.utils;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.github.pagehelper.PageInfo;
import com.github.pagehelper.page.PageMethod;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.repository.query.QueryByExampleExecutor;
import org.springframework.util.ReflectionUtils;

import top.velvitor.common.db.annotation.DbField;
import top.velvitor.common.db.enumeration.MatchType;
import top.velvitor.common.db.pojo.PageReq;
import top.velvitor.common.db.pojo.PageRes;

public class PageHelpUtils {
    private static final Logger log = LoggerFactory.getLogger(PageHelpUtils.class);

    @FunctionalInterface
    public interface FunPlus<R, P> {
        List<R> getList(Wrapper<P> wrapper);
    }

    @FunctionalInterface
    public interface Fun<R, P> {
        List<R> getList(P wrapper);
    }

    @FunctionalInterface
    public interface Function<R, D, P> {
        List<R> getList(D dao, P p);
    }

    public static <T extends Serializable, P> PageRes<T> getPageResult(final FunPlus<T, P> f, final P param,
            final PageReq page) {
        Wrapper<P> wrapper = QueryWrapperUtils.from(param);
        // Paging starts after the wrapper is built and right before the callback, because
        // PageHelper applies startPage to the next query run on the thread.
        boolean usePage = PageHelpUtils.beforeQuery(page);
        List<T> list = f.getList(wrapper);
        return PageHelpUtils.postQuery(list, usePage);
    }

    public static <T extends Serializable, P> PageRes<T> getPageResult(final Fun<T, P> f, final P param,
            final PageReq page) {
        boolean usePage = PageHelpUtils.beforeQuery(page);
        List<T> list = f.getList(param);
        return PageHelpUtils.postQuery(list, usePage);
    }

    /**
     * eg. fun={dao,param}->dao.findXxx(param)
     * 
     * @param f
     * @param dao
     * @param param
     * @param page
     * @return
     */
    public static <T extends Serializable, D, P> PageRes<T> getPageResult(final Function<T, D, P> f, final D dao,
            final P param, final PageReq page) {
        boolean usePage = PageHelpUtils.beforeQuery(page);
        List<T> list = f.getList(dao, param);
        return PageHelpUtils.postQuery(list, usePage);
    }

    /**
     * A pageSize of 0 turns paging off so the full list is returned; otherwise pageNo, pageSize
     * and the count flag go to PageHelper.
     */
    private static boolean beforeQuery(final PageReq page) {
        boolean usePage = page.getPageSize() != 0;
        if (usePage) {
            PageMethod.startPage(page.getPageNo(), page.getPageSize(), page.isCount());
        }

        return usePage;
    }

    /**
     * With paging, PageInfo reads the total and the page count from the PageHelper result: for
     * example, 25 rows at pageSize 10 give totalCount 25 and totalPage 3. Without paging,
     * totalCount is the list size and totalPage is 0.
     */
    private static <T extends Serializable> PageRes<T> postQuery(final List<T> list, final boolean usePage) {
        PageRes<T> ret = new PageRes<>();
        if (usePage) {
            PageInfo<T> pageInfo = new PageInfo<>(list);
            ret.setTotalCount(pageInfo.getTotal());
            ret.setTotalPage(pageInfo.getPages());
            ret.setList(pageInfo.getList());
        } else {
            ret.setTotalCount(list.size());
            ret.setTotalPage(0);
            ret.setList(list);
        }
        return ret;
    }

    /**
     * Query-by-example over the param's own declared fields, skipping static and null ones. Fields
     * marked DbField with LIKE match by substring, while every other property keeps the default
     * exact match.
     */
    public static <T extends Serializable> PageRes<T> getPageResult(final QueryByExampleExecutor<T> dao,
            final T param, final PageReq page, final Sort sort) {
        Pageable pageable = PageUtils.getPageAble(page, sort);
        ExampleMatcher matcher = ExampleMatcher.matching();
        // 添加模糊规则
        Class<? extends Object> c = param.getClass();
        Field[] fields = c.getDeclaredFields();
        for (Field f : fields) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            ReflectionUtils.makeAccessible(f); // 使private字段可访问
            try {
                if (f.get(param) == null) {
                    continue;
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // A field that cannot be read is logged and is still checked for a LIKE rule.
                log.error(e.getMessage(), e);
            }
            if (f.isAnnotationPresent(DbField.class)) {
                DbField m = f.getAnnotation(DbField.class);
                // For example, a name field set to ab with LIKE matches any row whose name
                // contains ab.
                if (m.matcher().equals(MatchType.LIKE)) {
                    matcher = matcher.withMatcher(f.getName(), ExampleMatcher.GenericPropertyMatchers.contains());
                }
            }
        }
        Page<T> pageRes = dao.findAll(Example.of(param, matcher), pageable);
        return PageUtils.getPageResult(pageRes);
    }
}
