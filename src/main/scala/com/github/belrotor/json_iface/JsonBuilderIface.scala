/*
 * Builds JSON values of type J from object entries, arrays, strings, integers and null.
 */
package com.github.belrotor.json_iface

trait JsonBuilderIface[J] {
  def obj(props: List[(String, J)]): J
  def arr(vals: List[J]): J
  def str(s: String): J
  def number(num: Int): J
  def getNull: J
}
