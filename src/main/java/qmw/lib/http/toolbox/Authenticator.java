package qmw.lib.http.toolbox;

import qmw.lib.http.volley.AuthFailureError;

/**
 * 身份验证器接口用于各种类型的身份验证方案
 */
public interface Authenticator {
    /**
     * 同步检索身份验证令牌
     * @返回一个有效的令牌
     * @抛AuthFailureError如果它不能检索令牌
     */
    public String getAuthToken() throws AuthFailureError;

    /**
     * 使一组确定性状态验证过程失效
     * @参数旧的 invalidToken 这是不再有效
     */
    public void invalidateAuthToken(String oldInvalidToken);
}
