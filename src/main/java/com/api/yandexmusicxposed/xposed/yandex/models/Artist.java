/*
 * Holds one artist record for Jackson, built the same way as Album: Lombok accessors, nulls left
 * out of output, unknown keys ignored and a fixed property order.
 */
package com.api.yandexmusicxposed.xposed.yandex.models;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@Getter
@Setter
@NoArgsConstructor
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "id",
        "name",
        "various",
        "composer",
        "available",
        "cover",
        "genres",
        "disclaimers"
})
public class Artist {

    @JsonProperty("id")
    public Integer id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("various")
    public Boolean various;
    @JsonProperty("composer")
    public Boolean composer;
    @JsonProperty("available")
    public Boolean available;
    // Nested object mapped through the Cover model, and left null when the key is absent.
    @JsonProperty("cover")
    public Cover cover;
    // Untyped elements, so Jackson fills them with its default containers such as maps, lists and
    // strings.
    @JsonProperty("genres")
    public List<Object> genres;
    @JsonProperty("disclaimers")
    public List<Object> disclaimers;
}
