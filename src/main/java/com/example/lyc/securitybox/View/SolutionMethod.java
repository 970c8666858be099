package com.example.lyc.securitybox.View;

/**
 * 解决方式
 */

public class SolutionMethod {
    /**
     * Six solution labels kept in public, non-final fields.
     */
    public String method1 = "解决方法一";
    public String method2 = "解决方法二";
    public String method3 = "解决方法三";
    public String method4 = "解决方法四";
    public String method5 = "解决方法五";
    public String method6 = "解决方法六";

}
