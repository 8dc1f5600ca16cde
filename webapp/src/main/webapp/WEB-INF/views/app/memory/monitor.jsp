<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html>
<head><title>Memory</title></head>
<body>
<h1>Memory</h1>
<h2>${appMemoryGraphDataName}</h2>
<c:forEach items="${appMemoryGraphData}" var="value">
	<p><span style="background:${value.hexColor}">&nbsp;&nbsp;</span> ${value.name}: <fmt:formatNumber value="${value.percent}" maxFractionDigits="1"/>%</p>
</c:forEach>
<h2>${dirMemoryGraphDataName}</h2>
<c:forEach items="${dirMemoryGraphData}" var="value">
	<p><span style="background:${value.hexColor}">&nbsp;&nbsp;</span> ${value.name}: <fmt:formatNumber value="${value.percent}" maxFractionDigits="1"/>%</p>
</c:forEach>
<h2>Roots</h2>
<table border="1">
	<tr><th>Path</th><th>Total</th><th>Free</th><th>Usable</th></tr>
	<c:forEach items="${items}" var="item">
	<tr><td>${item.absolutePath}</td><td>${item.totalSpace}</td><td>${item.freeSpace}</td><td>${item.usableSpace}</td></tr>
	</c:forEach>
</table>
<p><a href="<c:url value="/app/admin/memory/log"/>">Log a snapshot</a></p>
</body>
</html>
