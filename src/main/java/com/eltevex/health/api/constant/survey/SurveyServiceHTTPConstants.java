/*
 * Relative request paths for the survey service's save and simulation endpoints.
 */
package com.eltevex.health.api.constant.survey;

public interface SurveyServiceHTTPConstants {
    String REQUESTMAPPING_ADDSURVEY = "saveSurvey";//保存健康调查
    String REQUESTMAPPING_SIMULATESURVEY = "doSimulateSurvey";//模拟测试
}
