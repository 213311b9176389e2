/*
 * Converts YAML text into JSON J and J into YAML text, with failures returned as a Left J.
 */
package com.github.belrotor.json_iface

trait YamlHelperIface[J] {
  def parse(input: String): Either[J, J]
  def asYaml(json: J): Either[J, String]
}
