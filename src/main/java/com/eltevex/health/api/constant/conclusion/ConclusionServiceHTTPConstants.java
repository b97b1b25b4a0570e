/*
 * Holds request-mapping path templates for the conclusion lookups, with one nested class per
 * lookup. Each group pairs a template, whose variable segments sit in braces, with the plain names
 * of those segments, so each name can be bound to the matching part of the path. The simulator
 * mapping at the top has no placeholders and needs no names.
 */
package com.eltevex.health.api.constant.conclusion;

public interface ConclusionServiceHTTPConstants {
    /**
     * 解决测试
     * */
    public static final String REQUESTMAPPING_SIMULATOR= "simulatorConclusion";

    /**
     * This template orders its segments as user, plan, then time; the other three-segment groups
     * put the time first.
     */
    public final static class SearchTargetConclusion{
        public static final String REQUESTMAPPING_USERTARGETCONCLUSION = "searchTargetConclusion/{userId}/{userPlaneId}/{phonePostTime}";

        /**
         * Must equal the {userId} text in the template above, or the segment cannot be found by
         * this name.
         */
        public static final String REQUESTMAPPING_USERTARGETCONCLUSIONUSERID = "userId";

        public static final String REQUESTMAPPING_USERTARGETCONCLUSIONTARGETID = "userPlaneId";

        public static final String REQUESTMAPPING_USERTARGETCONCLUSIONPHONETIME = "phonePostTime";
    }

    public final static class SearchDoPlanConclusion{
        /**
         * 解决我执行计划结果的展示效果
         */
        public static final String REQUESTMAPPING_SEARCHDOIMPLEMENTCONCLUSION = "searchDoImplementPlanConclusion/{phoneTime}/{userInfoId}/{targetId}";

        /**
         * Each of these three names matches one brace in the template above, so rename both sides
         * together.
         */
        public static final String REQUESTMAPPING_SEARCHDOIMPLEMENTCONCLUSIONUSERID = "userInfoId";

        public static final String REQUESTMAPPING_SEARCHDOIMPLEMENTCONCLUSIONTARGETID = "targetId";

        public static final String REQUESTMAPPING_SEARCHDOIMPLEMENTCONCLUSIONPHONETIME = "phoneTime";
    }

    public final static class SearchToastDoPlanConclusion{
        /**
         * 解决我的吐槽的展示效果
         */
        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSION = "searchToastConclusion/{phoneTime}/{userInfoId}/{targetId}";

        /**
         * Uses the same placeholder names as SearchDoPlanConclusion; only the leading segment of
         * the path differs.
         */
        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSIONUSERID = "userInfoId";

        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSIONTARGETID = "targetId";

        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSIONPHONETIME = "phoneTime";
    }

    public final static class SearchSurveyConclusion{
        /**
         * Single placeholder, which the next field names.
         */
        public static final String REQUESTMAPPING_SEARCHSURVEYCONCLUSION = "searchSurveyConclusion/{userInfoId}";
        public static final String VARIABLE_SEARCHSURVEYCONCLUSIONPARAM = "userInfoId";
    }

    /**
     * Shares its three placeholder names with SearchToastDoPlanConclusion and is told apart only
     * by the searchToastConclusionOther prefix.
     */
    public final static class SearchGroupDoPlanConclusion{
        /**
         * 解决小组广场结果的展示效果
         */
        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSIONOTHER = "searchToastConclusionOther/{phoneTime}/{userInfoId}/{targetId}";

        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSIONUSERIDOTHER = "userInfoId";

        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSIONTARGETIDOTHER = "targetId";

        public static final String REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSIONPHONETIMEOTHER = "phoneTime";
    }



}
