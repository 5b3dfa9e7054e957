/*
 * Base for Swagger 2 setup: subclasses say whether docs are enabled, which package's handlers to
 * scan, and what API info to show. createRestApi builds a Docket from these that covers all paths.
 * Unless useToken is overridden to return false, every operation also lists an optional string
 * header named Token.
 */
package top.velvitor.common.rest.bean;

import java.util.ArrayList;
import java.util.List;

import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Parameter;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

public abstract class AbstractRestApiConfig {   
    protected abstract boolean isSwaggerShow();
    protected abstract String getBasePackageName();
    protected abstract ApiInfo apiInfo(); 
    //是否使用访问token标记
    protected boolean useToken() {
    	return true;
    }
    private List<Parameter> setHeaderToken(){
    	// Returning null here leaves the Docket without global operation parameters.
    	if(!useToken()) return null;
        ParameterBuilder tokenPar =new ParameterBuilder().name("Token").description("令牌")
        		.modelRef(new ModelRef("string")).parameterType("header")
        		.required(false);
        List<Parameter> pars= new ArrayList<Parameter>();
        pars.add(tokenPar.build());
        return pars;
    } 
    protected Docket createRestApi() {
        return new Docket(DocumentationType.SWAGGER_2)
                .enable(isSwaggerShow())
                .apiInfo(apiInfo())
                .select()
                .apis(RequestHandlerSelectors.basePackage(getBasePackageName()))
                .paths(PathSelectors.any())
                .build()
                .globalOperationParameters(setHeaderToken());
    }   
}
