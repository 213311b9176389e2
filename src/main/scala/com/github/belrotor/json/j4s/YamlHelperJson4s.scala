/*
 * Converts between YAML text and json4s values using Jackson. The trait holds the conversion logic
 * and relies on abstract helper, mapper and factory members. The class binds these members through
 * constructor parameters, and the companion supplies their defaults.
 */
package com.github.belrotor.json.j4s

import com.fasterxml.jackson.databind.{JsonNode, ObjectMapper}
import com.fasterxml.jackson.dataformat.yaml.{YAMLFactory, YAMLGenerator, YAMLMapper}
import com.github.belrotor.json_iface.YamlHelperIface
import org.json4s.JsonAST.{JString, JValue}
import org.json4s.jackson.JsonMethods

trait iYamlHelperJson4s extends YamlHelperIface[JValue] {

    def tryHelper: TryHelperJson4s
    def mapper: YAMLMapper
    def factory: YAMLFactory

    // YAML is read into a Jackson tree, written out as JSON text and then parsed by json4s
    def parse(input: String): Either[JValue, JValue] =
      for {
        json <- tryHelper.tryBlock({
          val reader = new ObjectMapper(factory)
          val value = reader.readTree(input)
          val jsonWriter = new ObjectMapper()
          jsonWriter.writeValueAsString(value)
        }, JString("Cant convert yaml to json"))
        // A second parse turns the JSON text into a json4s value, so a failure at either step ends
        // the chain as Left.
        res <- tryHelper.parse2Either(json)
      } yield res

    def asYaml(json: JValue): Either[JValue, String] = tryHelper.tryBlock({
      // This direction needs no text round trip: the json4s value becomes a Jackson node, which
      // the YAML mapper serialises.
      val node: JsonNode = JsonMethods.asJsonNode(json)
      mapper.writeValueAsString(node)
    }, JString("Can't convert json to yaml"))
  }

object YamlHelperJson4s{
  /**
   * Turns off the leading document marker and minimises quoting in the YAML it writes.
   */
  def defaultMapper = new YAMLMapper()
    .configure(YAMLGenerator.Feature.WRITE_DOC_START_MARKER, false)
    .configure(YAMLGenerator.Feature.MINIMIZE_QUOTES, true)
  /**
   * Both defaults are defs, so each constructor call without arguments gets a new mapper and
   * factory.
   */
  def defaultFactory = new YAMLFactory
}

class YamlHelperJson4s(val tryHelper: TryHelperJson4s,
  val mapper: YAMLMapper = YamlHelperJson4s.defaultMapper,
  val factory: YAMLFactory = YamlHelperJson4s.defaultFactory) extends iYamlHelperJson4s
