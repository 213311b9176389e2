/*
 * Runs blocks and parses JSON from strings or files into Either, with failures carried as J
 * values.
 */
package com.github.belrotor.json_iface

trait TryHelperIface[J] {
  def blockToEither[R](block: => R): Either[J, R]
  def tryBlock[R](block: => R, errMsg: J): Either[J, R]
  def parse2Either(s: String): Either[J, J]
  def parseFile(filePath: String): Either[J, J]
}
