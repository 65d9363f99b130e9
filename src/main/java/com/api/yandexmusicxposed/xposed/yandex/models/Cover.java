package com.api.yandexmusicxposed.xposed.yandex.models;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Cover image nested in an artist. Unknown fields are ignored, and nulls are left out when
 * written.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "type",
        "uri",
        "prefix"
})
public class Cover {

    // JSON keys match the field names. JsonPropertyOrder writes them as type, uri, prefix. A
    // missing key leaves its field null.
    @JsonProperty("type")
    public String type;
    @JsonProperty("uri")
    public String uri;
    @JsonProperty("prefix")
    public String prefix;
}
