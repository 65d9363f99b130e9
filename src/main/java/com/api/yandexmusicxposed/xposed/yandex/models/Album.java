/*
 * Holds one album record that Jackson reads from and writes to JSON. Lombok generates a getter and
 * setter for each field, plus the no-argument constructor Jackson needs to create the object.
 * Every field is a wrapper type or a String, so a key missing from the input stays null rather
 * than becoming 0 or false, and those nulls are left out again on output. Track keeps a list of
 * these and reads only the first one's title.
 */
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
 * Unknown keys are skipped instead of failing the read, and output lists the named properties in
 * the order given here.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "id",
        "title",
        "metaType",
        "contentWarning",
        "year",
        "releaseDate",
        "coverUri",
        "ogImage",
        "genre",
        "trackCount",
        "likesCount",
        "recent",
        "veryImportant",
        "available",
        "availableForPremiumUsers",
        "availableForMobile",
        "availablePartially"
})
public class Album {

    @JsonProperty("id")
    public Integer id;
    @JsonProperty("title")
    public String title;
    @JsonProperty("metaType")
    public String metaType;
    @JsonProperty("contentWarning")
    public String contentWarning;
    @JsonProperty("year")
    public Integer year;
    @JsonProperty("releaseDate")
    public String releaseDate;
    @JsonProperty("coverUri")
    public String coverUri;
    @JsonProperty("ogImage")
    public String ogImage;
    @JsonProperty("genre")
    public String genre;
    @JsonProperty("trackCount")
    public Integer trackCount;
    @JsonProperty("likesCount")
    public Integer likesCount;
    @JsonProperty("recent")
    public Boolean recent;
    @JsonProperty("veryImportant")
    public Boolean veryImportant;
    @JsonProperty("available")
    public Boolean available;
    @JsonProperty("availableForPremiumUsers")
    public Boolean availableForPremiumUsers;
    @JsonProperty("availableForMobile")
    public Boolean availableForMobile;
    @JsonProperty("availablePartially")
    public Boolean availablePartially;
}
