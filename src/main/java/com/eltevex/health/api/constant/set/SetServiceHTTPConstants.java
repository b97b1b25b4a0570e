/*
 * Groups the settings service's paths with one nested class per feature, each pairing a template
 * with the names of its brace placeholders. Names are scoped to their nested class, so the same
 * field name can appear in two groups and must be read through the class name.
 */
package com.eltevex.health.api.constant.set;

public interface SetServiceHTTPConstants {

    public final static class ModifyUserIcon{
        /**
         * 更新用户头像
         */
        public static final String REQUESTMAPPING_UPDATEUSERICON = "modifyUserIcon/{userId}/{userIconName}";

        /**
         * Matches {userId}; the next field matches {userIconName}, the second segment after the
         * prefix.
         */
        public static final String VARIABLE_UPDATEUSERICONUSERID = "userId";

        public static final String VARIABLE_UPDATEUSERICONICONNAME = "userIconName";
    }

    public final static class DeleteUserInfoById{
        /**
         * 据用户id删除用户所有信息
         */
        public static final String REQUESTMAPPING_UPDATEUSERDATA = "deleteAllInfoByUserId/{userId}";

        /**
         * The only placeholder in this template.
         */
        public static final String VARIABLE_UPDATEUSERDATAUSERID = "userId";
    }

    public final static class ModifySenAndStep{
        /**
         * 更新用户灵敏度和步长
         */
        public static final String REQUESTMAPPING_UPDATEUSERSENSTEPLENGTH = "modifyUserStep/{userId}/{userSen}/{userStepLength}";

        /**
         * Same field name as in ModifyUserIcon; write
         * ModifySenAndStep.VARIABLE_UPDATEUSERICONUSERID to use this group's copy.
         */
        public static final String VARIABLE_UPDATEUSERICONUSERID = "userId";

        public static final String VARIABLE_UPDATEUSERSEN = "userSen";

        public static final String VARIABLE_UPDATEUSERSTEPLENGTH = "userStepLength";
    }

    /**
     * These paths carry no placeholders, so this group declares no variable names.
     */
    public final static class Monitor{
        /**
         * 添加实施计划的监控信息
         */
        public static final String REQUESTMAPPING_INSERTMONITOR = "saveMonitor";

        /**
         * 添加实施计划的单条监控信息
         */
        public static final String REQUESTMAPPING_INSERTMONITORSIGNLE = "saveMonitorSingle";

        /**
         * 更新实施计划的监控信息
         */
        public static final String REQUESTMAPPING_UPDATEMONITOR = "updateMonitor";
    }

    public final static class FeedBack{
        /**
         * 获取用户的反馈意见
         */
        public static final String REQUESTMAPPING_SERERFEEDBACK = "seareFeedBack/{userId}";

        /**
         * 获取管理员的反馈意见
         */
        public static final String REQUESTMAPPING_SERERREPLAY = "searchRepaly/{userId}/{date}";

        /**
         * Pairs with the seareFeedBack template; the two fields after it pair with the
         * searchRepaly template, in which userId comes before date.
         */
        public static final String VARIABLE_USERDATAUSERID = "userId";

        public static final String VARIABLE_SEARCHREPLAYUSERDATAUSERID = "userId";

        public static final String VARIABLE_SEARCHREPLAYUSERDATADATE = "date";

        /**
         * 插入信息（反馈意见）
         * */
        public static final String REQUESTMAPPING_INSERTFEEDBACK = "saveFeedBack";

        /**
         * 查询信息（管理回复意见）
         * */
        public static final String REQUESTMAPPING_SEARCHREPLAYINFO = "searchReplayInfo";

    }

    public final static class UpdateProgram{
        /**
         * 更新版本信息
         * */
        public static final String REQUESTMAPPING_UPDATEVISON = "modifyVison";
        /**
         * 更新版本信息
         * */
        public static final String REQUESTMAPPING_UPDATEVISONUSER = "modifyVisonUser";

        /**
         * Neither template in this group contains a {visonCode} placeholder, so this name is not
         * bound through those paths.
         */
        public static final String VARIABLE_UPDATEVISONCODE = "visonCode";
    }


}
