/*
 * Empty abstract base class that the function beans extend; it declares no members.
 */
package com.dormerio.product_connect.command.bean.base

abstract class BaseBean {

}
