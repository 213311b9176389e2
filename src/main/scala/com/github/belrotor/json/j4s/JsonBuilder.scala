/*
 * Builds json4s values for JsonBuilderIface: objects from key–value lists, arrays, strings,
 * integer numbers and null.
 */
package com.github.belrotor.json.j4s

import com.github.belrotor.json_iface.JsonBuilderIface
import org.json4s.JsonAST._

class JsonBuilder extends JsonBuilderIface[JValue]{
  def obj(props: List[(String, JValue)]): JValue = JObject(props)
  def arr(vals: List[JValue]) = JArray(vals)
  def str(s: String): JValue = JString(s)
  def number(num: Int): JValue = JInt(num)
  def getNull: JValue = JNull
}
