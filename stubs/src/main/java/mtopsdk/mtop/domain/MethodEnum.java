// Stand-in for the MTOP gateway SDK's request method enum (outside SDK, not on Maven Central).
// Holds only the members the project uses.
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET,
    POST
}
