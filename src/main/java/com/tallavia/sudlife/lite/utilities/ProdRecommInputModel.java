package com.tallavia.sudlife.lite.utilities;

/** Body of FormsService's product recommendation calls (no caller sets a member yet). */
public class ProdRecommInputModel {
}
