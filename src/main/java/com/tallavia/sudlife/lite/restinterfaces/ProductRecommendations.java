/*
 * Holds a response status code and a body of unspecified type, plus an inner Body class with two
 * numbered pairs of premium and product-name string lists.
 */
package com.tallavia.sudlife.lite.restinterfaces;

import java.util.List;

public class ProductRecommendations {
    private int statusCode;
    /**
     * Declared as Object, so any value can be stored; nothing in this class converts it to the
     * inner Body type.
     */
    private Object body;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }


    public Object getBody() {
        return body;
    }

    public void setBody(Object responseMessage) {
        this.body = responseMessage;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ProductRecommendations object; its
     * setters keep the list references passed in rather than copies.
     */
    public class Body {

        private List<String> Final_Premium_1;

        private List<String> Final_Product_Name_1;

        private List<String> Final_Premium_2;

        private List<String> Final_Product_Name_2;

        public void setFinal_Product_Name_1(List<String> Final_Product_Name_1) {
            this.Final_Product_Name_1 = Final_Product_Name_1;
        }

        public List<String> getFinal_Product_Name_1() {
            return this.Final_Product_Name_1;
        }

        public void setFinal_Premium_1(List<String> Final_Premium_1) {
            this.Final_Premium_1 = Final_Premium_1;
        }

        public List<String> getFinal_Premium_1() {
            return this.Final_Premium_1;
        }

        public void setFinal_Product_Name_2(List<String> Final_Product_Name_2) {
            this.Final_Product_Name_2 = Final_Product_Name_2;
        }

        public List<String> getFinal_Product_Name_2() {
            return this.Final_Product_Name_2;
        }

        public void setFinal_Premium_2(List<String> Final_Premium_2) {
            this.Final_Premium_2 = Final_Premium_2;
        }

        public List<String> getFinal_Premium_2() {
            return this.Final_Premium_2;
        }
    }
}
