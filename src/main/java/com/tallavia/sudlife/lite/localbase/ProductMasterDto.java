package com.tallavia.sudlife.lite.localbase;

import com.tallavia.sudlife.lite.lead.model.CategoryModel;

/**
 * One master product as read from the server and stored in localproducts.
 * Fields are the JSON keys; the columns are productid, productname, isdeleted, categoryid/categoryname.
 */
public class ProductMasterDto {

    private String productId;
    private String productName;
    private Boolean isdeleted;
    private CategoryModel category;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public void setCategory(CategoryModel category) {
        this.category = category;
    }
}
