package app.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import okio.Okio;

import org.junit.Test;

public class ViewHelpersTest {

    // A self-signed EC certificate made for this test with keytool.
    private static final String CERTIFICATE = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBNTCB3aADAgECAggrgYCk0AZ7fTAKBggqhkjOPQQDAjAPMQ0wCwYDVQQDEwR0\n"
            + "ZXN0MCAXDTI2MTIxMjE5MzQzMFoYDzIxMjYxMTE4MTkzNDMwWjAPMQ0wCwYDVQQD\n"
            + "EwR0ZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEpG8uFLsUkyqhBMO8mda8\n"
            + "86AozkUv5KZicJGmTflfsKyfA7S4cJEkAdTwokRJDq0DCvbITc+/NZSkFEPRejWq\n"
            + "dqMhMB8wHQYDVR0OBBYEFGEFShsHZ90xkFp+qvCKWnAOqqL9MAoGCCqGSM49BAMC\n"
            + "A0cAMEQCIGizEj+qN1mgcTI08oh3dhA/7VyWiwJQZ/KW1OoRPUtMAiBilOHDQvPG\n"
            + "4Kb6wzqlPPkC871lgghuQUo6gTfzOviaCA==\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void pinIsBase64OfPublicKeyHash() throws Exception {
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(CERTIFICATE.getBytes(StandardCharsets.US_ASCII)));
        // The pin hashes only the encoded public key, so a reissued certificate with the same key
        // keeps the same pin.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
        // Standard Base64 with padding, prefixed by "sha256/".
        assertEquals("sha256/" + Base64.getEncoder().encodeToString(hash), ViewUtils.computePinSha256(certificate));
    }

    @Test
    public void sourceWrapperReadsTheSource() throws Exception {
        byte[] text = "first line\nsecond".getBytes(StandardCharsets.UTF_8);
        // readUtf8Line stops at the newline and drops it.
        assertEquals("first line", ViewUtils.toSourceWrapper(Okio.source(new ByteArrayInputStream(text))).readUtf8Line());
    }

    @Test
    public void stackTraceElementInputsFail() {
        // This deserializer is the only one registered for StackTraceElement, so each input below
        // reaches it.
        ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
                .addDeserializer(StackTraceElement.class, new StackTraceElementDeserializer(null)));
        MismatchedInputException fromString = assertThrows(MismatchedInputException.class,
                () -> mapper.readValue("\"x\"", StackTraceElement.class));
        assertTrue(fromString.getMessage(), fromString.getMessage().contains("StackTraceElement` from String"));
        // An empty object also fails, as a JsonMappingException.
        assertThrows(JsonMappingException.class, () -> mapper.readValue("{}", StackTraceElement.class));

        MismatchedInputException fromArray = assertThrows(MismatchedInputException.class,
                () -> mapper.readValue("[\"x\"]", StackTraceElement.class));
        assertTrue(fromArray.getMessage(), fromArray.getMessage().contains("StackTraceElement` from Array"));
        MismatchedInputException unwrapped = assertThrows(MismatchedInputException.class,
                () -> mapper.reader(DeserializationFeature.UNWRAP_SINGLE_VALUE_ARRAYS)
                        .forType(StackTraceElement.class).readValue("[\"x\"]"));
        assertTrue(unwrapped.getMessage(), unwrapped.getMessage().contains("StackTraceElement` from String"));
    }
}
