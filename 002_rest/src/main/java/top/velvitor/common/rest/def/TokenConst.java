/*
 * Holds the request header name under which the client sends its token.
 */
package top.velvitor.common.rest.def;

public class TokenConst {

    private TokenConst(){}

    public static final String TOKEN_NAME = "Token";

}
