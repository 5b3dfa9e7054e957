/*
 * Converts between the project's PageReq/PageRes and Spring Data's Pageable and Page.
 */
package top.velvitor.common.db.utils;

import java.io.Serializable;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import top.velvitor.common.db.pojo.PageReq;
import top.velvitor.common.db.pojo.PageRes;

public class PageUtils {
    private PageUtils() {
    }

    public static Pageable getPageAble(final PageReq req, final Sort sort) {
        int size = req.getPageSize();
        // PageReq counts pages from 1 and PageRequest from 0, so pageNo 1 gives page 0.
        // PageRequest.of rejects a pageNo below 1 or a pageSize below 1.
        int page = req.getPageNo() - 1;
        return PageRequest.of(page, size, sort);
    }

    public static <T extends Serializable> PageRes<T> getPageResult(final Page<T> pageObj) {
        PageRes<T> res = new PageRes<>();
        res.setTotalCount(pageObj.getTotalElements());
        res.setTotalPage(pageObj.getTotalPages());
        res.setList(pageObj.getContent());
        return res;
    }
}
