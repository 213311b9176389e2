/*
 * Abstracts printing, path lookup and casting of a JSON type J, with failures returned as Left
 * values of J.
 */
package com.github.belrotor.json_iface

trait JValueHelperIface[J] {
  def compactPrint(v: J): String
  def prettyPrint(js: J): String
  def get(js: J)(path: String): Either[J, J]
  def castTo[M](js: J)(implicit impl: Manifest[M]): Either[J, M]
  def getAndCast[M](js: J)(path: String)(implicit manifest: Manifest[M]): Either[J, M]
}
