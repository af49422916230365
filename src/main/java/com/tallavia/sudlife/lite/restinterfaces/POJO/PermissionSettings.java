package com.tallavia.sudlife.lite.restinterfaces.POJO;

/** Body of GeneralService.updatepermissions (no caller sets a member yet). */
public class PermissionSettings {
}
