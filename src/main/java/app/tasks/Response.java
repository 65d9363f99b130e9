package app.tasks;

/**
 * What a completed step returns.
 */
public class Response
{
}
