/*
 * Checks the json4s-backed helpers against exact expected outputs: printing of built values,
 * casting and path lookup, exception and parse wrapping, file parsing and YAML in both directions.
 * The value and YAML helpers share one TryHelperJson4s, and the builder's members are imported so
 * inputs are built directly.
 */
package com.github.belrotor.json.j4s

import java.io.{ByteArrayOutputStream, File}
import java.nio.file.Files

import org.json4s.DefaultFormats
import org.json4s.JsonAST._
import org.junit.Assert.assertEquals
import org.junit.Test

class HelpersTest {
  val tryHelper = new TryHelperJson4s
  val helper = new JValueHelperJson4s(tryHelper, DefaultFormats)
  val builder = new JsonBuilder
  val yaml = new YamlHelperJson4s(tryHelper)
  import builder._

  /**
   * Narrows a Left to its errorMsg field, so failure checks need not match the rest of the error
   * object; a Right passes through unchanged.
   */
  def errorMsg(res: Either[JValue, Any]) = res.left.map(_ \ "errorMsg")
  /**
   * Throws, and so fails the test, if the fixture text is not valid JSON.
   */
  def parsed(s: String) = tryHelper.parse2Either(s).toOption.get

  @Test def mainPrintsCastResult(): Unit = {
    val out = new ByteArrayOutputStream
    Console.withOut(out)(Main.main(Array()))
    assertEquals("Right(123)", out.toString.trim)
  }

  @Test def builtObjectPrints(): Unit = {
    // Key a appears twice, and both printers keep both entries in insertion order rather than
    // merging them.
    val js = obj(List("a" -> number(1), "b" -> arr(List(str("x"), getNull)), "a" -> str("y")))
    assertEquals("""{"a":1,"b":["x",null],"a":"y"}""", helper.compactPrint(js))
    assertEquals("{\n  \"a\" : 1,\n  \"b\" : [ \"x\", null ],\n  \"a\" : \"y\"\n}", helper.prettyPrint(js))
  }

  @Test def castTo(): Unit = {
    assertEquals(Right("s"), helper.castTo[String](str("s")))
    assertEquals(Left(JString("Can't cast json to type int")), errorMsg(helper.castTo[Int](arr(Nil))))
  }

  @Test def getAndCast(): Unit = {
    val js = parsed("""{"n":5,"z":null}""")
    val missing = Left(JString("Path 'missing' doesn't exist"))
    assertEquals(Right(5), helper.getAndCast[Int](js)("n"))
    assertEquals(missing, errorMsg(helper.getAndCast[Int](js)("missing")))
    // A path holding null gives Right(JNull), while a missing path gives a Left.
    assertEquals(Right(JNull), helper.get(js)("z"))
    assertEquals(missing, errorMsg(helper.get(js)("missing")))
  }

  @Test def throwingBlockGivesLeft(): Unit = {
    val boom = new RuntimeException("boom")
    // blockToEither returns only the exception message, while tryBlock puts it under error beside
    // the given errorMsg.
    assertEquals(Left(JString("boom")), tryHelper.blockToEither(throw boom))
    assertEquals(Left(JObject("errorMsg" -> JString("m"), "error" -> JString("boom"))),
      tryHelper.tryBlock(throw boom, JString("m")))
  }

  @Test def parse2Either(): Unit = {
    assertEquals(Right(JArray(List(JInt(1)))), tryHelper.parse2Either("[1]"))
    assertEquals(Left(JString("Can't parse json")), errorMsg(tryHelper.parse2Either("{")))
  }

  @Test def parseFile(): Unit = {
    val file = File.createTempFile("helpers", ".json")
    file.deleteOnExit()
    Files.writeString(file.toPath, """{"a":[true]}""")
    assertEquals(Right(parsed("""{"a":[true]}""")), tryHelper.parseFile(file.getPath))
    assertEquals(Left(JString("Can't parse json from file")), errorMsg(tryHelper.parseFile(file.getPath + ".missing")))
  }

  @Test def yamlParse(): Unit = {
    assertEquals(Right(parsed("""{"a":[1,"x"]}""")), yaml.parse("a:\n  - 1\n  - x\n"))
    assertEquals(Left(JString("Cant convert yaml to json")), errorMsg(yaml.parse("a: [1")))
  }

  @Test def asYaml(): Unit =
    // The string true is quoted so it stays a string in YAML, while plain needs no quotes.
    assertEquals(Right("s: \"true\"\nt: plain\n"), yaml.asYaml(obj(List("s" -> str("true"), "t" -> str("plain")))))
}
