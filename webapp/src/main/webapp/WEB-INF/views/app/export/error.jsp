<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<html>
<head><title>Export failed</title></head>
<body>
<h1>Export failed</h1>
<c:set var="flash" value="${requestScope['org.springframework.web.servlet.DispatcherServlet.INPUT_FLASH_MAP']}"/>
<c:forEach items="${flash.errorMessage.messages}" var="message">
	<p class="error"><spring:message code="${message.message}" text="${message.message}"/></p>
</c:forEach>
</body>
</html>
