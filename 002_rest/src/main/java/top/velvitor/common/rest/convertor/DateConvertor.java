/*
 * Parses a decimal string of epoch milliseconds into a Date for Spring's Converter contract.
 */
package top.velvitor.common.rest.convertor;

import java.util.Date;

import org.springframework.core.convert.converter.Converter;

/**
 * <p>
 * 将毫秒时间戳字符串转换为日期类型
 *
 * @see org.springframework.core.convert.converter.Converter
 */
public class DateConvertor implements Converter<String, Date> {
    public Date convert(String source) {
        // Null or non-numeric input throws NumberFormatException; "1000" yields one second past
        // the epoch.
        return new Date(Long.valueOf(source));
    }
}
