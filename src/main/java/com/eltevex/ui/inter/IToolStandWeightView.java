/*
 * Contract for a tool that reads height text and writes one standard-weight string.
 */
package com.eltevex.ui.inter;

public interface IToolStandWeightView extends IBaseView {

	public String getToolStandweightHeight();

	public void setToolStandweight(String toolStandweight);

}
