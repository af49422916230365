package com.tallavia.sudlife.lite.restinterfaces.POJO;

/** Body of GeneralService.feedback (no caller sets a member yet). */
public class Feedback {
}
