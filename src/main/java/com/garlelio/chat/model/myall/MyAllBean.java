/*
 * Holds the total estimate as text and the list of per-currency asset entries returned for a user.
 */
package com.garlelio.chat.model.myall;

import java.util.List;

public class MyAllBean {


    /**
     * totalEstimate : 总折合
     * ucenterAssets : 用户资产
     */

    private String totalEstimate;
    private List<PropertyBean> ucenterAssetsVoList;

    public String getTotalEstimate() {
        return totalEstimate;
    }

    public void setTotalEstimate(String totalEstimate) {
        this.totalEstimate = totalEstimate;
    }

    /**
     * The accessors use the name ucenterAssets but read and write the field ucenterAssetsVoList.
     */
    public List<PropertyBean> getUcenterAssets() {
        return ucenterAssetsVoList;
    }

    public void setUcenterAssets(List<PropertyBean> ucenterAssets) {
        this.ucenterAssetsVoList = ucenterAssets;
    }

}
