/*
 * Request-mapping path strings for the user service, held as interface fields and so implicitly
 * public, static and final. Paths that carry {placeholders} sit in nested final classes, each
 * beside constants that name those placeholders. A handler binding a path variable has to use
 * exactly these names. Paths without placeholders are plain interface fields with nothing to bind.
 */
package com.eltevex.health.api.constant.user;

public interface UserServiceHTTPConstants {
    final class LoginServiceHTTPConstant{
        /**
         * Each of the four placeholders matches one of the VARIABLE_ constants below, so renaming
         * a placeholder means renaming its constant in step.
         */
        public static final String REQUESTMAPPING_LOGIN ="login/{userName}/{pwd}/{clientId}/{isAutoLogin}";//登陆
        public static final String VARIABLE_LOGINUSERNAME = "userName";//变量名userName
        public static final String VARIABLE_LOGINUSERPWD = "pwd";//变量名pwd
        public static final String VARIABLE_LOGINUSERCLIENTID = "clientId";//变量名clientId
        public static final String VARIABLE_LOGINUSERISAUTOLOGIN = "isAutoLogin";//变量名isAutoLogin
    }

    final class ForgetUserPwd{
        /**
         * The single userName placeholder is named by the constant that follows, the same text as
         * the login path's user name variable.
         */
        public static final String REQUESTMAPPING_GETUSERBYNAME ="searchUserByName/{userName}";//根据用户名查找用户
        public static final String VARIABLE_GETUSERBYNAMEUSERNAME = "userName";//变量名userName
    }
    final class TOPThreeUserInfo{
        /**
         * Both placeholders, userId and startTime, are named by the two constants below, which use
         * the REUQESTMAPPING_ prefix instead of VARIABLE_.
         */
        public static final String REUQESTMAPPING_USERHEALTHBYDATE = "searchUserImplStarCountByDate/{userId}/{startTime}";//首页查找用户三大塔
        public static final String REUQESTMAPPING_USERHEALTHBYDATEUSERID = "userId";//变量名userId
        public static final String REUQESTMAPPING_USERHEALTHBYDATECHOOSEDATE = "startTime";//变量名startTime
    }
    String REQUESTMAPPING_REG = "reg";//注册新用户
    String REQUESTMAPPING_UPDATEUSERINFO = "modifyUserInfo";//更新天数，体重身上用户信息
    String REQUESTMAPPING_HASCONCLUSION = "searchUserHasConclusion";//判断初始化后是否进行了调查
    final class SearchUserInfoById{
        /**
         * The userId placeholder here is named by the following constant, even though that
         * constant carries the GETUSERBYNAME prefix.
         */
        public static final String REQUESTMAPPING_GETUSERBYUSERID ="searchUserByUserId/{userId}";//密码找回后根据id获取用户信息
        public static final String VARIABLE_GETUSERBYNAMEUSERID = "userId";//变量名userId
    }
    /**
     * These lookups, like the two-week update below, have no placeholders, so the user id is not
     * part of the path.
     */
    String REQUESTMAPPING_SEARCHNOURISHINGBYUSERID = "searchNourishingByUserId";//查找末两周用户营养摄入是否超标
    String REQUESTMAPPING_SEARCHSPORTBYUSERID = "searchSportResultByUserId";//查找末两周用户运动结果超标
    String REQUESTMAPPING_SEARCHIMPLANEBYUSERID = "searchImplaneByUserId";//查找末两周用户计划
    String REQUESTMAPPING_SEARCHCONCLUSIONBYUSERID = "searchConclusionByUserId";//查找末两周周评
    String REQUESTMAPPING_UPDATEUSERINFOBYTWOWEEK = "modifyUserInfoByTwoWeek";//将上次更改用户信息的时间另日置服务更改，体重身上用户信息
    String REQUESTMAPPING_SEARCHUSERTARGET = "searchUserTarget";//将用户并且是日更新的目标
    String REQUESTMAPPING_OPENNEXT = "openNext";//开启下一阶段
    String REQUESTMAPPING_SEARCHUSERCOLLECTIONBYUSERID = "searchUserCollectionByUserId";//根据用户id查找用户收藏
    String REUQESTMAPPING_USERHEALTHLOCUS = "searchUserHealthLocus";//用户报告详情
}
