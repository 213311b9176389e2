/*
 * Wraps json4s for JValueHelperIface: it renders values as compact or pretty text, looks up a
 * field by name and extracts values to a Scala type. Failures become JSON error objects through
 * TryHelperJson4s.
 */
package com.github.belrotor.json.j4s

import com.github.belrotor.json_iface.JValueHelperIface
import org.json4s.jackson.JsonMethods.{compact, pretty, render}
import org.json4s.JsonAST.{JObject, JString, JValue}
import org.json4s.{Formats, jvalue2extractable, jvalue2monadic}

class JValueHelperJson4s(tryHelper: TryHelperJson4s, formats: Formats)
  extends JValueHelperIface[JValue] {

    def compactPrint(v: JValue) = compact(render(v))
    def prettyPrint(js: JValue) = pretty(render(js))

    def get(js: JValue)(path: String): Either[JValue, JValue] =
      tryHelper.tryBlock(
        (js \ path).toSome.get,
        JString(s"Path '$path' doesn't exist")
      )

    def castTo[M](js: JValue)(implicit impl: Manifest[M]): Either[JObject, M] =
      tryHelper.tryBlock(
        js.extract[M](formats, impl),
        JString(s"Can't cast json to type ${impl.runtimeClass.getSimpleName}")
      )

    def getAndCast[M](js: JValue)(path: String)(implicit manifest: Manifest[M]): Either[JValue, M] =
      // The first failure, whether from the lookup or from extraction, ends the chain and is
      // returned as Left.
      for {
        value <- get(js)(path)
        res <- castTo[M](value)(manifest).right
      } yield res
  }
