/*
 * Parses the JSON text 123 and prints the result of castTo[Int] on it.
 */
package com.github.belrotor.json.j4s

import org.json4s.DefaultFormats

object Main extends App {

  /**
   * Its members are imported below, which puts castTo in scope.
   */
  object JValueHelper extends JValueHelperJson4s(new TryHelperJson4s, DefaultFormats)

  import JValueHelper._
  import org.json4s._
  import org.json4s.jackson.JsonMethods._

  val json: JValue = parse("123")

  println( castTo[Int](json) )

}
