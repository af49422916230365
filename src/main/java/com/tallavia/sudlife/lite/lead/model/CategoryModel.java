package com.tallavia.sudlife.lite.lead.model;

/**
 * The category a master product belongs to (JSON object "category" of a product; columns
 * categoryid and categoryname of localproducts).
 */
public class CategoryModel {

    private String categoryId;  // column categoryid
    private String categoryName;  // column categoryname

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
