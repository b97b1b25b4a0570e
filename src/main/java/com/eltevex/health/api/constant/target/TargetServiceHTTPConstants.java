/*
 * Relative request path for the endpoint that saves a target plan.
 */
package com.eltevex.health.api.constant.target;

public interface TargetServiceHTTPConstants {
    String REQUESTMAPPING_ADDTARGET = "saveTarget";//保存目标规划
}
