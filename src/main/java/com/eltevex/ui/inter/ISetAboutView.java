/*
 * Contract for an about screen: sets tel, Weixin, Xinlang, email and contact text, and confirms a
 * copy.
 */
package com.eltevex.ui.inter;

public interface ISetAboutView extends IBaseView {

	public void setSetAboutTel(String tel);

	public void setSetAboutWeixin(String weixin);

	public void setSetAboutXinlang(String xinlang);

	public void setSetAboutEmail(String email);

	public void setSetAboutContact(String contact);

	public void setCopySuccess();

}
