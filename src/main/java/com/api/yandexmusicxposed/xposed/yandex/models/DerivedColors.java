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
 * Colours derived from a track's cover. Unknown fields are ignored, and nulls are left out when
 * written.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "average",
        "waveText",
        "miniPlayer",
        "accent"
})
public class DerivedColors {

    // Colours stay strings exactly as read, and nothing checks their format. Lombok adds getters
    // and setters, but the public fields can also be set directly.
    @JsonProperty("average")
    public String average;
    @JsonProperty("waveText")
    public String waveText;
    @JsonProperty("miniPlayer")
    public String miniPlayer;
    @JsonProperty("accent")
    public String accent;
}
