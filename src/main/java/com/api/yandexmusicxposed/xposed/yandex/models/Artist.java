package com.api.yandexmusicxposed.xposed.yandex.models;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import annotation.JsonIgnoreProperties;
import annotation.Include;
import annotation.JsonInclude;
import annotation.JsonProperty;
import annotation.JsonPropertyOrder;

/**
 * Artist entry nested in a track. Unknown fields are ignored, and nulls are left out when written.
 */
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
    // Nested object, null when the payload has no cover.
    @JsonProperty("cover")
    public Cover cover;
    // Elements stay untyped, so each one is a generic value, not a model.
    @JsonProperty("genres")
    public List<Object> genres;
    @JsonProperty("disclaimers")
    public List<Object> disclaimers;
}
