// Stand-in for the same analytics agent under its other name (outside service, not rebuilt);
// StatAgent keeps the log.
package com.analytics.agent;

public class AnalyticsAgent extends StatAgent {
}
