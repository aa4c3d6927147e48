/*
 * Parses a JSON order string once, in the constructor, into string fields that payment code reads
 * through getters. Only productName and ProductAmount are required. Every other key is read only
 * when present, so its field stays null otherwise. Key spellings differ from field names; for
 * example, orderId fills the order unique id and ProductAmount fills the amount.
 */
package com.zalnetor.android_sdk_core;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductItem {

    private String _productId;

    private String _productName;

    private String _amount;

    private String _orderUniqueId;

    private String _notifyUrl;

    private String _productDesc;

    private String _passBackParams;

    private String _callbackInfo;

    private String _accountId;

    private String _sign;

    /**
     * ZoneId and GoodsTokenUrl, together with passBackParams, are the values Platform_YYB.onPay
     * passes to buyGoods; each is null when its key was absent.
     */
    private String ZoneId;

    private String GoodsTokenUrl;

    private String _productType;

    /**
     * Throws JSONException when str is not a JSON object or lacks productName or ProductAmount.
     * For {"productName":"Gem","ProductAmount":"6"} the object builds, with every optional field
     * left null.
     */
    public ProductItem(String str) throws JSONException {
        JSONObject object = new JSONObject(str);
        if(object.has("productId"))
            _productId =   object.getString("productId");
        _productName = object.getString("productName");
        _amount      = object.getString("ProductAmount");    // 名称不统一
        if(object.has("orderId"))
            _orderUniqueId = object.getString("orderId");       // 名称不统一
        if(object.has("notifyUrl"))
            _notifyUrl = object.getString("notifyUrl");
        if(object.has("ProductDesc"))
            _productDesc = object.getString("ProductDesc"); // 名称不统一

        if(object.has("passBackParams"))
            _passBackParams = object.getString("passBackParams");
        if(object.has("accountId"))
            _accountId = object.getString("accountId");
        if(object.has("callbackInfo"))
            _callbackInfo = object.getString("callbackInfo");

        if(object.has("sign"))
            _sign = object.getString("sign");

        if(object.has("ZoneId"))
            ZoneId = object.getString("ZoneId");
        if(object.has("GoodsTokenUrl"))
            GoodsTokenUrl = object.getString("GoodsTokenUrl");

        if(object.has("ProductType"))
            _productType = object.getString("ProductType");

    }

    public String get_productId() {
        return _productId;
    }

    public String get_productName() {
        return _productName;
    }

    public String get_amount() {
        return _amount;
    }

    public String get_orderUniqueId() {
        return _orderUniqueId;
    }

    public String get_notifyUrl() {
        return _notifyUrl;
    }

    public String get_productDesc() {
        return _productDesc;
    }

    public String get_passBackParams() {
        return _passBackParams;
    }

    public String get_ZoneId() {
        return ZoneId;
    }

    public String get_GoodsTokenUrl() {
        return GoodsTokenUrl;
    }

    public String get_productType() {
        return _productType;
    }
}
