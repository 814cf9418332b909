/*
 * Plain data holder for one permission entry: its identifier, display name, description and
 * whether it is required.
 */
package com.renrador.sdk.Defines;

public class PermissionConfig
{
  public String id;           // 权限标识符
  public String name;         // 权限名称
  public String desc;         // 权限描述
  public boolean necessary;   // 是否必要权限
}
