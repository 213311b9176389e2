/*
 * Runs code that may throw and returns any exception as a Left holding JSON. It uses this to parse
 * JSON from strings or files.
 */
package com.github.belrotor.json.j4s

import java.io.FileInputStream

import com.github.belrotor.json_iface.TryHelperIface
import org.json4s.jackson.JsonMethods.parse
import org.json4s.JsonAST.{JObject, JString, JValue}

import scala.util.Try

class TryHelperJson4s() extends TryHelperIface[JValue]{
  def blockToEither[R](block:  => R): Either[JValue, R] =
    Try(block).toEither.left.map(e => JString(e.getMessage))

  def tryBlock[R](block: => R, errMsg: JValue): Either[JObject, R] =
    // An error becomes {"errorMsg": errMsg, "error": exception message}. For example, a failed
    // string parse gives errorMsg "Can't parse json".
    blockToEither(block).left.map(err => JObject(List("errorMsg" -> errMsg, "error" -> err)))

  def parse2Either(s: String): Either[JObject, JValue] = tryBlock(parse(s), JString("Can't parse json"))

  def parseFile(filePath: String): Either[JObject, JValue] =
    tryBlock(parse(new FileInputStream(filePath)), JString("Can't parse json from file"))
}
